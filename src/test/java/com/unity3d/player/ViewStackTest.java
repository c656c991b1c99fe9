/*
 * Checks ViewStack's rule: added children sit in the container only while a current view is shown,
 * with the current view at index 0 and the children after it. It also checks that a new current
 * view replaces the old one.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewStackTest {
    @Test
    public void childrenAttachOnlyWhileTheCurrentViewIsShown() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout container = new FrameLayout(context);
        ViewStack stack = new ViewStack(container);
        View child = new View(context);
        View current = new View(context);
        stack.addChild(child);
        // With no current view yet, the child waits outside the container.
        assertEquals(0, container.getChildCount());

        stack.setCurrentView(current);
        assertSame(current, container.getChildAt(0));
        assertSame(child, container.getChildAt(1));
        // Clearing with a view that is not the current one changes nothing.
        stack.clearCurrentView(new View(context));
        assertEquals(2, container.getChildCount());

        stack.removeChild(child);
        // removeChild detaches the child from the container.
        assertNull(child.getParent());
        stack.clearCurrentView(current);
        // Clearing the current view empties the container, and a child added after that stays out.
        assertEquals(0, container.getChildCount());
        stack.addChild(child);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void aNewCurrentViewReplacesTheOldOne() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout container = new FrameLayout(context);
        ViewStack stack = new ViewStack(container);
        View child = new View(context);
        View first = new View(context);
        View second = new View(context);
        stack.addChild(child);
        stack.setCurrentView(first);

        stack.setCurrentView(second);
        // The second view takes the first one's place at index 0 and the child stays after it, two
        // views in all.
        assertEquals(2, container.getChildCount());
        assertSame(second, container.getChildAt(0));
        assertSame(child, container.getChildAt(1));
    }
}
