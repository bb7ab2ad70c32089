/*
 * Inflates every layout of the app under Robolectric and reports all failures together. The
 * binding layouts come from the lookup table inside the generated data-binding mapper, read by
 * reflection. Each is inflated with DataBindingUtil, and every public instance field of its
 * binding must be non-null. The remaining files of the layout folder are inflated with a plain
 * LayoutInflater. Failures are gathered into one string, so a single run names every broken
 * layout.
 */
package com.talvilia.cashpos.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assume.assumeTrue;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every layout the app's data-binding mapper knows inflates through DataBindingUtil into its binding, and every
 * view field of that binding is bound; every other layout of the app inflates. Skipped while the mapper is not part of
 * the build.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

  @Test
  public void everyBindingLayoutInflatesWithAllItsViews() throws Exception {
    Class<?> mapper;
    try {
      mapper = Class.forName("com.talvilia.cashpos.DataBinderMapperImpl");
    } catch (ClassNotFoundException e) {
      // assumeTrue(false) marks the test skipped instead of failed; the return is needed because
      // mapper would otherwise be unassigned.
      assumeTrue("the app's binding mapper is not in the build", false);
      return;
    }
    Field lookupField = mapper.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP");
    lookupField.setAccessible(true);
    SparseIntArray lookup = (SparseIntArray) lookupField.get(null);
    // The number of binding layouts the mapper knows; adding or removing a binding layout changes
    // it.
    assertEquals(233, lookup.size());
    // A Material Components theme, so layouts using Material widgets can inflate.
    Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
    LayoutInflater inflater = LayoutInflater.from(context);
    StringBuilder failures = new StringBuilder();
    for (int i = 0; i < lookup.size(); i++) {
      int layoutId = lookup.keyAt(i);
      String name = context.getResources().getResourceEntryName(layoutId);
      try {
        // attached to a parent, so that merge layouts inflate too
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, new FrameLayout(context), true);
        assertNotNull("no binding", binding);
        // DataBindingUtil returns the generated implementation class; the public view fields are
        // declared on its parent binding class.
        for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
          if (Modifier.isPublic(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())) {
            assertNotNull(field.getName() + " unbound", field.get(binding));
          }
        }
      } catch (Exception | AssertionError e) {
        failures.append('\n').append(name).append(": ").append(e);
      }
    }
    // the layouts the code inflates without binding
    for (File file : new File("src/main/res/layout").listFiles()) {
      String name = file.getName().replace(".xml", "");
      // getIdentifier gives 0 for a name without a layout resource; 0 is no key of the lookup, so
      // the inflate below fails and the name is listed.
      int layoutId = context.getResources().getIdentifier(name, "layout", context.getPackageName());
      if (lookup.indexOfKey(layoutId) >= 0) {
        continue;
      }
      try {
        assertNotNull(name, inflater.inflate(layoutId, new FrameLayout(context), true));
      } catch (Exception | AssertionError e) {
        failures.append('\n').append(name).append(": ").append(e);
      }
    }
    // Comparing with the empty string puts every collected failure into the assertion message.
    assertEquals("", failures.toString());
  }
}
