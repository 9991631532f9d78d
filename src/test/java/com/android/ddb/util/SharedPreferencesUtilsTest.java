/*
 * Tests SharedPreferencesUtils against Robolectric's fresh preference store. It covers the
 * first-install flag, single values with their defaults and removal, and lists one and two levels
 * deep, including lists of a test-only class.
 */
package com.android.ddb.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void firstInstallFlag() {
        assertEquals("0", SharedPreferencesUtils.getIsFirst(context));
        SharedPreferencesUtils.setIsFirst(context);
        assertEquals("1", SharedPreferencesUtils.getIsFirst(context));
    }

    @Test
    public void valuesDefaultsAndRemove() {
        assertNull(SharedPreferencesUtils.readString(context, "user", "name"));
        // readString gives null for an absent key, while readAndDetaultString falls back to a
        // fixed string and readInt falls back to 0.
        assertEquals("212", SharedPreferencesUtils.readAndDetaultString(context, "user", "name"));
        assertEquals(0, SharedPreferencesUtils.readInt(context, "user", "age"));
        SharedPreferencesUtils.write(context, "user", "name", "王");
        SharedPreferencesUtils.write(context, "user", "age", 30);
        // A long too big for an int checks that readLong keeps the full value.
        SharedPreferencesUtils.write(context, "user", "login", 1700000000000L);
        assertEquals("王", SharedPreferencesUtils.readAndDetaultString(context, "user", "name"));
        assertEquals(30, SharedPreferencesUtils.readInt(context, "user", "age"));
        assertEquals(1700000000000L, SharedPreferencesUtils.readLong(context, "user", "login"));
        SharedPreferencesUtils.remove(context, "user", "name");
        assertNull(SharedPreferencesUtils.readString(context, "user", "name"));
    }

    @Test
    public void listsOneAndTwoDeep() {
        assertEquals(Collections.emptyList(), SharedPreferencesUtils.readList(context, "lists", "one", String.class));
        SharedPreferencesUtils.writeList(context, "lists", "one", Arrays.asList("a", "b"));
        // Writing an empty list is expected to leave the earlier list in place, as the next
        // assertion shows.
        SharedPreferencesUtils.writeList(context, "lists", "one", Collections.emptyList());
        assertEquals(Arrays.asList("a", "b"), SharedPreferencesUtils.readList(context, "lists", "one", String.class));

        List<List<String>> two = Arrays.asList(Arrays.asList("a"), Arrays.asList("b", "c"));
        // Nested lists must come back equal, element by element.
        SharedPreferencesUtils.wwriteListTwo(context, "lists", "two", two);
        assertEquals(two, SharedPreferencesUtils.readListTwo(context, "lists", "two", String.class));
    }

    /**
     * A class of the test's own, so readList and readListTwo must return real Item objects.
     * Reading name from an element of another type would fail with a ClassCastException.
     */
    static class Item {
        String name;

        Item(String name) {
            this.name = name;
        }
    }

    @Test
    public void listsOfOwnObjectsComeBackAsThatType() {
        SharedPreferencesUtils.writeList(context, "items", "one", Arrays.asList(new Item("a")));
        assertEquals("a", SharedPreferencesUtils.readList(context, "items", "one", Item.class).get(0).name);
        SharedPreferencesUtils.wwriteListTwo(context, "items", "two", Arrays.asList(Arrays.asList(new Item("b"))));
        assertEquals("b", SharedPreferencesUtils.readListTwo(context, "items", "two", Item.class).get(0).get(0).name);
    }
}
