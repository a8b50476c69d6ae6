/*
 * Checks that an init reply handed to ApiInitPresenter still reaches its listener when isNewlyUser
 * is asked before delivery; the listener stores the reply's privacy-policy revision for the test
 * to poll.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiInitResponseEntity
import jp.miveza.hamiand1.tver.ui.activities.waitFor
import jp.renmeto.appsdk.core.api.response.TVerAppResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ApiInitPresenterTest {

    @Test
    fun askingForANewUserKeepsThePendingInitReply() {
        var revision: Int? = null
        val presenter = ApiInitPresenter()
        presenter.setListener(object : ApiInitPresenterListener {
            override fun onApiInitResponse(response: ApiInitResponseEntity) { revision = response.privacyPolicy.revision }
            override fun onApiInitError(error: ApiServiceError) {}
        })
        // The reply's revision is 3 and its lastestRequiredRevision is 2, so the asserted 3 can
        // only come from revision.
        presenter.onSuccess(TVerAppResponse("""{"privacyPolicy":{"revision":3,"required":false,"lastestRequiredRevision":2}}"""))
        assertTrue(presenter.isNewlyUser(RuntimeEnvironment.getApplication()))
        // waitFor idles the main looper in 10 ms steps, so a reply posted there can arrive.
        assertTrue(waitFor(5000) { revision != null })
        assertEquals(3, revision)
    }
}
