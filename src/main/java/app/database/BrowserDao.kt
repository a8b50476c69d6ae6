package app.database

/**
 * Access to the browser table: one row with the browser id and the current profile id.
 */
interface BrowserDao {
    fun insertBrowser(browser: BrowserEntity?)

    fun getFirstBrowser(): BrowserEntity?

    fun updateBrowser(browser: BrowserEntity?)
}
