/*
 * Checks by reflection that every int ID in R's nested classes is unique, lies in package 0x7f,
 * and carries a type byte that belongs to that class alone.
 */
package com.sellerex.books2744;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void idsAreUniqueAndGroupedByType() throws Exception {
    Set<Integer> ids = new HashSet<>();
    Map<Integer, String> typeOf = new HashMap<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field f : type.getDeclaredFields()) {
        // Passing null reads a static field; a non-static or non-int field makes getInt throw and
        // fails the test.
        int id = f.getInt(null);
        String name = type.getSimpleName() + "." + f.getName();
        assertTrue(name + " is not unique", ids.add(id));
        assertEquals(name + " is outside package 0x7f", 0x7f, id >>> 24);
        // For 0x7f020001 the type byte is 0x02; putIfAbsent returns the class that first claimed
        // it, or null.
        String owner = typeOf.putIfAbsent((id >> 16) & 0xff, type.getSimpleName());
        assertTrue(name + " shares its type byte", owner == null || owner.equals(type.getSimpleName()));
      }
    }
    assertEquals("a type spans two type bytes", R.class.getDeclaredClasses().length, typeOf.size());
  }
}
