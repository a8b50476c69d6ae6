/*
 * Holds the genre, service and date filters of a category search as lists. Both constructors make
 * all three lists non-null, so SearchDataManager can tell an unfiltered search by emptiness alone.
 */
package jp.co.calsazo.tver.basis.data.api.v4.search;

import java.util.ArrayList;
import java.util.List;

public class CategorySearchRequest extends SearchRequest {

    private static final String TAG = CategorySearchRequest.class.getSimpleName();

    private List<String> genres;
    private List<String> services;
    private List<String> dates;

    /**
     * A null argument becomes a new empty list. A non-null list is stored as given, without a
     * copy, so later changes by the caller show up here.
     */
    protected CategorySearchRequest(List<String> genres, List<String> services, List<String> dates) {
        if (genres == null) {
            this.genres = new ArrayList<>();
        } else {
            this.genres = genres;
        }

        if (services == null) {
            this.services = new ArrayList<>();
        } else {
            this.services = services;
        }

        if (dates == null) {
            this.dates = new ArrayList<>();
        } else {
            this.dates = dates;
        }
    }

    /**
     * Wraps each non-null value in a one-element list. For example ("drama", null, null) gives
     * genres [drama] and empty services and dates; three nulls give three empty lists.
     */
    protected CategorySearchRequest(String genre, String service, String date) {
        this.genres = new ArrayList<>();
        if (genre != null) {
            this.genres.add(genre);
        }
        this.services = new ArrayList<>();
        if (service != null) {
            this.services.add(service);
        }
        this.dates = new ArrayList<>();
        if (date != null) {
            this.dates.add(date);
        }
    }

    public List<String> getGenres() {
        return this.genres;
    }

    public List<String> getServices() {
        return this.services;
    }

    public List<String> getDates() {
        return this.dates;
    }
}
