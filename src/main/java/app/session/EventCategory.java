/*
 * Four event categories, each carrying the lowercase string that its value field exposes.
 */
package app.session;

public enum EventCategory {
    Event("event"),
    View("view"),
    Audience("audience"),
    Sync("sync");

    public final String value;

    EventCategory(String value) {
        this.value = value;
    }
}
