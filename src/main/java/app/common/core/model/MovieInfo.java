package app.common.core.model;

/**
 * One movie or show of a list.
 */
public class MovieInfo {
    /**
     * GenreFetcher requires postid, title and type; banner, poster and quality are optional.
     */
    public String postId, title, type, banner, poster, quality;
}
