/*
 * Checks under Robolectric that kind 20 wraps a view in a new FrameLayout built with the given
 * context, filling it in both dimensions.
 */
package app.lambdas

import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewKindTest {
    @Test
    fun wrapsViewInFrameLayout() {
        val context = RuntimeEnvironment.getApplication()
        val view = View(context)
        val frame = CaseDispatchFunction(view, 20)(context) as FrameLayout
        assertSame(view, frame.getChildAt(0))
        assertEquals(listOf(MATCH_PARENT, MATCH_PARENT), listOf(view.layoutParams.width, view.layoutParams.height))
        // Android refuses a child that already has a parent, so wrapping the same view twice
        // throws.
        assertThrows(IllegalStateException::class.java) { CaseDispatchFunction(view, 20)(context) }
    }
}
