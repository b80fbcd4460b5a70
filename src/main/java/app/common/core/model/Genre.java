package app.common.core.model;

/**
 * A genre: the name shown and the key it loads by.
 */
public class Genre {
    /**
     * key is what GenreFetcher.fetch sends as the genre parameter; name is only displayed.
     */
    public String name, key;
}
