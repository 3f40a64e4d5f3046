/*
 * Holds the service base addresses and two hardcoded category lists. Each getter builds a new
 * array on every call, so a caller can change the array it receives without affecting later calls.
 */
package ahmed.jassim.giganet.utils;

import ahmed.jassim.giganet.networks.response.home.Category;

public class Constants {
    public static final String BASE_TV_URL = "https://api2.isp.example/api/";
    public static final String BASE_SHASHA_URL = "https://api2.isp.example/api/";
    public static final String BASE_SHAPI_URL = "https://shapi.isp.example/api/android/";
    /**
     * Built by appending an image path segment to BASE_SHASHA_URL, so it follows any change to
     * that base.
     */
    public static final String SHASHA_Image_URL = BASE_SHASHA_URL + "image/";
    /**
     * Ends at the v= query parameter, so a value appended directly becomes that parameter's value.
     */
    public static String YOUTUBE_URL = "https://www.youtube.com/watch?v=";

    /**
     * Array position sets the order and the Category id is a separate value. For example, slot 0
     * holds id 7 and slot 2 holds id 1.
     */
    public static Category[] getCategory() {
        Category[] categories = new Category[7];
        categories[0] = new Category(7, "FEATURED");
        categories[1] = new Category(2, "TRENDING TODAY");
        categories[2] = new Category(1, "TRENDING FOR THIS WEEK");
        categories[3] = new Category(5, "NEW MOVIES RELEASES");
        categories[4] = new Category(6, "NEW SERIES RELEASES");
        categories[5] = new Category(3, "RECENTLY UPLOADED MOVIES");
        categories[6] = new Category(4, "RECENTLY UPLOADED SERIES");
        return categories;
    }

    /**
     * All 20 slots are filled, so no entry is null. Adding a category means raising the array size
     * as well. Ids are not consecutive and do not follow array order.
     */
    public static Category[] getMainCategories() {
        Category[] categories = new Category[20];
        categories[0] = new Category(0, "English Movies");
        categories[1] = new Category(1, "TV Series");
        categories[2] = new Category(5, "Asian Series");
        categories[3] = new Category(6, "Asian Movies");
        categories[4] = new Category(4, "Arabic Series");
        categories[5] = new Category(7, "Arabic Movies");
        categories[6] = new Category(3, "Bollywood Movies");
        categories[7] = new Category(8, "Bollywood Series");
        categories[8] = new Category(9, "Anime Movies");
        categories[9] = new Category(2, "Anime Series");
        categories[10] = new Category(10, "US Box Office Movies");
        categories[11] = new Category(14, "Turkish Movies");
        categories[12] = new Category(15, "Turkish Series");
        categories[13] = new Category(16, "Cartoon Movies");
        categories[14] = new Category(17, "Cartoon Series");
        categories[15] = new Category(18, "Foreign Movies");
        categories[16] = new Category(20, "Arabic Dubbed Series");
        categories[17] = new Category(21, "Arabic Dubbed Movies");
        categories[18] = new Category(1014, "Kurdish Movies");
        categories[19] = new Category(1015, "Kurdish Series");
        return categories;
    }
}
