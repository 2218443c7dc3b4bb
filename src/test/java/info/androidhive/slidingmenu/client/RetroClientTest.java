/*
 * Calls the client package's Retrofit services directly, with no screen involved, and checks the
 * parsed bodies from StandInServer. The checks cover paging fields, sort order, genre filtering,
 * credits, trailers, images, people and multi-search. Each test takes an id from one response and
 * feeds it to the next call, so the later calls depend on the first list being non-empty. Calls
 * run through execute(), which blocks on the test thread, so no waiting is needed. The last test
 * checks that an unknown id yields a 404 response.
 */
package info.androidhive.slidingmenu.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import info.androidhive.slidingmenu.StandInServer;
import info.androidhive.slidingmenu.model.CastItem;
import info.androidhive.slidingmenu.model.ImageItem;
import info.androidhive.slidingmenu.model.ImageItemList;
import info.androidhive.slidingmenu.model.ImageItemListCasts;
import info.androidhive.slidingmenu.model.ImageItemListCastsTvShows;
import info.androidhive.slidingmenu.model.ImageListTv;
import info.androidhive.slidingmenu.model.MultiSearchingItem;
import info.androidhive.slidingmenu.model.MultiSearchtemList;
import info.androidhive.slidingmenu.model.PeopleList;
import info.androidhive.slidingmenu.model.PersonTvShowList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class RetroClientTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
    }

    @Test
    public void moviesPopularAndGenreDiscoverPageSortedByVote() throws Exception {
        // execute() blocks until the body is parsed, and page numbers come back as strings.
        ImageItemList popular = RetroClient.getApiService().getPopular().execute().body();
        assertEquals("1", popular.getCurrentPage());
        assertEquals(20, popular.getImageItems().size());
        // Popular must be ordered by falling popularity, and only the first two entries are
        // compared.
        assertTrue(Double.parseDouble(popular.getImageItems().get(0).getPopularity())
                >= Double.parseDouble(popular.getImageItems().get(1).getPopularity()));

        // Asks for page 2 of the genre discover list, sorted by vote_average.desc, so order and
        // page fields can both be checked.
        ImageItemList action = RetroClient.getApiService().getActionWithPageNumber("2", "vote_average.desc").execute().body();
        assertEquals("2", action.getCurrentPage());
        assertEquals("2", action.getTotalPages());
        double last = Double.MAX_VALUE;
        for (ImageItem item : action.getImageItems()) {
            // Genre ids parse as numbers, so 28 prints as "28.0"; dropping the last two characters
            // leaves "28", the id that the genre list below pairs with Action.
            String genre = item.getGenre_ids().get(0).toString();
            assertEquals("28", genre.substring(0, genre.length() - 2));
            // Each vote must be no higher than the one before. The start is Double.MAX_VALUE, so
            // the first entry passes.
            assertTrue(Double.parseDouble(item.getVote_average()) <= last);
            last = Double.parseDouble(item.getVote_average());
        }
        // Exactly one genre entry must pair id 28 with the name Action.
        assertEquals(1, RetroClient.getApiService().getGenereIdsMovies().execute().body().getGenereItems().stream()
                .filter(g -> g.getId().equals("28") && g.getName().equals("Action")).count());
        String movieId = popular.getImageItems().get(0).getId();
        PersonTvShowList credits = RetroClient.getApiService().getAllCastsForOneMovie(movieId).execute().body();
        assertFalse(credits.getPersonTvShows().isEmpty());
        // The crew list is expected to lead with the director.
        assertEquals("Director", credits.getCrewItems().get(0).getJob());
        assertFalse(RetroClient.getApiService().getRecommendations(movieId).execute().body().getImageItems().isEmpty());
        // The first trailer's key must contain the movie id, which ties the videos to the movie
        // asked for.
        assertTrue(RetroClient.getApiService().getTrailersForMovie(movieId).execute().body().getVideoItems().get(0).getKey().contains(movieId));
    }

    @Test
    public void tvTopRatedGenresCreditsAndImages() throws Exception {
        // TV data goes through its own clients. Top rated must be sorted by vote, which is checked
        // between the first and the twentieth entry.
        ImageListTv topRated = RetroClientTvShows.getApiService().getTvTopRated().execute().body();
        assertEquals(20, topRated.getImageItemTvShows().size());
        assertTrue(Double.parseDouble(topRated.getImageItemTvShows().get(0).getVote_average())
                >= Double.parseDouble(topRated.getImageItemTvShows().get(19).getVote_average()));
        assertFalse(RetroClientTvShows.getApiService().getTvGenereIds_En().execute().body().getGenereItems().isEmpty());
        String showId = topRated.getImageItemTvShows().get(0).getId();
        assertFalse(RetroClientTvCasts.getApiService().getAllCastsTvShow(showId).execute().body().getPersonTvShows().isEmpty());
        // a show's own images, not those of a movie that happens to share its id
        assertEquals(showId, RetroClientTvShows.getApiService().getImagesForOneTvShow(showId).execute().body().getSelectedMoviesId());
        assertFalse(RetroClientTvShows.getApiService().getAllVideosForTvShow(showId).execute().body().getVideoItems().isEmpty());
    }

    @Test
    public void peopleAndTheirCredits() throws Exception {
        PeopleList people = RetroClientPopPeople.getApiService().getPopularPeoples().execute().body();
        // The first popular person must carry a non-empty list from getImageItem.
        assertFalse(people.getImageItemTvShows().get(0).getImageItem().isEmpty());
        // The page number passed as a string comes back as the current page.
        assertEquals("2", RetroClientPopPeople.getApiService().getPopularPeoplesWithPageNumber("2").execute().body().getCurrentPage());
        String personId = people.getImageItemTvShows().get(0).getId();
        ImageItemListCasts movies = RetroClientCasts.getApiService().getMoviesForPerson(personId).execute().body();
        for (CastItem castItem : movies.getCastItems()) {
            // Every movie credit's character name must start with "Role".
            assertTrue(castItem.getCharacter().startsWith("Role"));
        }
        ImageItemListCastsTvShows shows = RetroClientCastsTvShows.getApiService().getTvShowsForPerson(personId).execute().body();
        assertFalse(shows.getCastItems().isEmpty());
        assertFalse(RetroClientGenerIds.getApiService().getGenereMoviesEn().execute().body().getGenereItems().isEmpty());
    }

    @Test
    public void multiSearchFindsMoviesAndShowsByTitleWord() throws Exception {
        // multiSearching asks an absolute TMDB URL, which the setting sends to the stand-in too
        MultiSearchtemList found = RetroClient.getApiService().multiSearching("harbor", "1").execute().body();
        // Collects the media types so the test can prove that more than one kind came back.
        Set<String> types = new HashSet<>();
        for (MultiSearchingItem item : found.getMultiSearchingItems()) {
            types.add(item.getMedia_type());
            // Movies carry original_title and shows carry original_name, so the title is chosen by
            // media_type. The match ignores case.
            String title = item.getMedia_type().equals("movie") ? item.getOriginal_title() : item.getOriginal_name();
            assertTrue(title.toLowerCase().contains("harbor"));
        }
        // Exactly two distinct media types must appear among the results.
        assertEquals(2, types.size());
    }

    @Test
    public void unknownIdGivesUnsuccessfulResponse() throws Exception {
        // For a non-2xx status, execute() returns the error response without throwing, so its code
        // can be checked.
        Response<ImageItemList> response = RetroClient.getApiService().getSimilarMoviesForOneMovie("999999").execute();
        assertFalse(response.isSuccessful());
        assertEquals(404, response.code());
    }
}
