/*
 * Inflates every XML file under src/main/res/layout in a Robolectric activity, resolving each file
 * name to its R.layout id by reflection. Layouts whose root tag starts with "layout/" (the tag
 * data binding puts on a binding layout's root) are inflated a second time through
 * DataBindingUtil. Every public instance field of type View, ViewDataBinding or ViewStubProxy on
 * the resulting binding must then be non-null. Failures are collected per layout so that one run
 * reports all of them, and the number of bound layouts is pinned to a fixed count.
 */
package com.drasavel.fantasy.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.drasavel.fantasy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout inflates; each binding layout binds through DataBindingUtil to a binding whose
 * views, included bindings and stubs are all filled.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyLayoutInflatesAndEveryBindingHasItsSlotsFilled() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        FrameLayout parent = new FrameLayout(activity);
        List<String> failures = new ArrayList<>();
        int bound = 0;
        // The path is relative to the working directory, so the test must run from the module
        // directory; if the folder is missing, list() returns null and the loop throws before any
        // layout is checked.
        String[] names = new File("src/main/res/layout").list();
        for (String file : names) {
            String name = file.replace(".xml", "");
            // This lookup sits outside the try, so a file with no matching R.layout field fails
            // the whole test at once instead of joining the failures list.
            int id = R.layout.class.getField(name).getInt(null);
            try {
                // Plain inflation comes first, so a layout that cannot inflate at all is recorded
                // as a failure too.
                View plain = inflater.inflate(id, parent, false);
                // Layouts without the "layout/" tag prefix only have to inflate; they are skipped
                // here and are not counted in bound.
                if (!(plain.getTag() instanceof String && ((String) plain.getTag()).startsWith("layout/"))) {
                    continue;
                }
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, parent, false);
                assertNotNull("no binding", binding);
                // The root must map back to this same binding object, which shows that
                // DataBindingUtil tagged it on inflation.
                assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
                for (Field slot : binding.getClass().getFields()) {
                    // Static fields on the binding class are skipped, so only the per-instance
                    // slots are checked.
                    if (Modifier.isStatic(slot.getModifiers())) {
                        continue;
                    }
                    Class<?> type = slot.getType();
                    if (View.class.isAssignableFrom(type) || ViewDataBinding.class.isAssignableFrom(type)
                            || ViewStubProxy.class.isAssignableFrom(type)) {
                        assertNotNull(slot.getName() + " is empty", slot.get(binding));
                    }
                }
                bound++;
            } catch (Throwable t) {
                failures.add(name + ": " + t);
            }
        }
        assertTrue(failures.size() + " failures:\n" + String.join("\n", failures), failures.isEmpty());
        // 264 is the expected number of binding layouts, so adding or removing one means changing
        // this number.
        assertEquals(264, bound);
    }
}
