/*
 * Uses reflection to check that the build constants agree and that R's resource ids are unique,
 * with each nested class sharing one high 16-bit prefix.
 */
package org.talvaria.codes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class ConstantsTest {
    @Test
    public void buildConfigIsConsistent() {
        String[] v = BuildConfig.VERSION_NAME.split("\\.");
        // Minor and patch each get two decimal digits, so version 1.2.3 must give code 10203.
        int code = Integer.parseInt(v[0]) * 10000 + Integer.parseInt(v[1]) * 100 + Integer.parseInt(v[2]);
        assertEquals(code, BuildConfig.VERSION_CODE);
        assertEquals("release".equals(BuildConfig.BUILD_TYPE), !BuildConfig.DEBUG);
    }

    @Test
    public void resourceIdsAreUniqueAndTypedPerClass() throws Exception {
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Set<Integer> types = new HashSet<>();
            for (Field f : type.getDeclaredFields()) {
                int id = f.getInt(null);
                assertTrue(f.getName(), ids.add(id));
                // The unsigned shift keeps only the high 16 bits, which in Android ids hold the
                // package and type bytes.
                types.add(id >>> 16);
            }
            assertEquals(type.getSimpleName(), 1, types.size());
        }
        assertEquals(7, R.class.getDeclaredClasses().length);
    }
}
