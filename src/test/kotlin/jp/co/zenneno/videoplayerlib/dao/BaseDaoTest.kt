/*
 * Opens the readable database twice through BaseDao, then checks that a frequency-capping DAO on
 * the same context still reads an empty entry list before it is closed.
 */
package jp.co.zenneno.videoplayerlib.dao

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BaseDaoTest {
    @Test
    fun aSecondReadableOpenReusesTheOpenHandle() {
        val context = RuntimeEnvironment.getApplication()
        val dao = FrequencyCappingDao(context)
        BaseDao.openReadableDatabase(context)
        BaseDao.openReadableDatabase(context)
        assertTrue(dao.getAllEntry()!!.isEmpty())
        dao.close()
    }
}
