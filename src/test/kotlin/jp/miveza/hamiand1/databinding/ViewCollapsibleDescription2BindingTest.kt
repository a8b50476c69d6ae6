package jp.miveza.hamiand1.databinding

import android.app.Application
import android.widget.FrameLayout
import android.widget.TextView
import jp.miveza.hamiand1.R
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewCollapsibleDescription2BindingTest {
    @Test
    fun aRootWithoutTheReadMoreViewsBindsThemAsNull() {
        val context = RuntimeEnvironment.getApplication()
        val root = FrameLayout(context)
        val description = TextView(context).apply { id = R.id.description_text }
        root.addView(description)
        root.addView(TextView(context).apply { id = R.id.copyright })

        // bind searches the given root for each id, so only views added above can be found.
        val binding = ViewCollapsibleDescription2Binding.bind(root)

        assertSame(description, binding.descriptionText)
        assertNull(binding.clickableArea)
        assertNull(binding.readMore)
        assertNull(binding.readMoreMotion)
    }
}
