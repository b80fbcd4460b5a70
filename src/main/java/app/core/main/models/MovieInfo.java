package app.core.main.models;

/**
 * The movie or show that the detail screen shows.
 */
public class MovieInfo {
    /**
     * Every field is a string, rate and quality included. Nothing is parsed here.
     */
    public String id, title, description, banner, poster, quality, rate;
}
