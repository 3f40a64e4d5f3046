/*
 * Mutable holder for one browse row. Each setter returns this, so a row can be built in one chain,
 * for example new MovieRow().setId(3).setTitle("Drama").setAdapter(adapter).
 */
package ahmed.jassim.giganet.ui.main;

import androidx.leanback.widget.ArrayObjectAdapter;

/**
 * One browse row: its cards' adapter, the page it has loaded, its header id and title.
 */
public class MovieRow {
    /**
     * Null until setAdapter is called.
     */
    private ArrayObjectAdapter adapter;
    /**
     * Has a setter but no getter in this class.
     */
    private int page;
    private int id;
    private String title;

    public ArrayObjectAdapter getAdapter() {
        return adapter;
    }

    public MovieRow setAdapter(ArrayObjectAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public MovieRow setPage(int page) {
        this.page = page;
        return this;
    }

    public int getId() {
        return id;
    }

    public MovieRow setId(int id) {
        this.id = id;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public MovieRow setTitle(String title) {
        this.title = title;
        return this;
    }
}
