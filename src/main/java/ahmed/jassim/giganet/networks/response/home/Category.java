/*
 * Gson model of a category's numeric id and name, with a constructor for building one in code.
 */
package ahmed.jassim.giganet.networks.response.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Category {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("name")
    private String name;

    public Category(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
