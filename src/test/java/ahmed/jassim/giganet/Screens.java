/*
 * Static helpers for the Robolectric tests. They start the stub server, bring an activity through
 * its full lifecycle, and pump the main looper until a condition holds. They also find Leanback
 * rows by header and read card titles. Method calls and field reads go through reflection, and
 * every failure there becomes an AssertionError, so a missing getter or field shows up as a test
 * failure.
 */
package ahmed.jassim.giganet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.CatalogueServer;

/**
 * What the tests share: the stub catalogue server, launching a screen, waiting for the network and
 * the main thread, and reading rows.
 */
public final class Screens {

    private Screens() {
    }

    public static CatalogueServer server() {
        try {
            // Wraps the checked IOException so that tests need no throws clause.
            return CatalogueServer.start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() drives the activity through create, start and resume, so its fragments exist
        // before the activity is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main thread until the condition holds, while the network answers. */
    public static void waitFor(BooleanSupplier condition) {
        // Gives up after 20 seconds of wall-clock time.
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            // Runs the tasks posted to the main thread. The sleep after it lets background network
            // threads make progress between passes.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static List<String> headers(ObjectAdapter rows) {
        List<String> headers = new ArrayList<>();
        // A null adapter gives an empty list, and rows that are not ListRows, such as a details
        // overview row, are skipped.
        for (int i = 0; rows != null && i < rows.size(); i++) {
            if (rows.get(i) instanceof ListRow) {
                headers.add(((ListRow) rows.get(i)).getHeaderItem().getName());
            }
        }
        return headers;
    }

    public static ListRow row(ObjectAdapter rows, String header) {
        // Unlike headers, this method needs a non-null adapter and returns the first row whose
        // header name matches.
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof ListRow && ((ListRow) rows.get(i)).getHeaderItem().getName().equals(header)) {
                return (ListRow) rows.get(i);
            }
        }
        // The message lists the headers that are present, to show which row was missing.
        throw new AssertionError("no row " + header + " in " + headers(rows));
    }

    /** The titles on a row's cards: movies, channels, favourites and episodes alike. */
    public static List<String> titles(ObjectAdapter cards) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < cards.size(); i++) {
            // String.valueOf turns a null title into the text "null" instead of throwing.
            titles.add(String.valueOf(call(cards.get(i), "getTitle")));
        }
        return titles;
    }

    public static Object call(Object target, String method) {
        try {
            // getMethod finds only public methods that take no parameters, including inherited
            // ones.
            return target.getClass().getMethod(method).invoke(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A screen's private field, such as the player a fragment holds. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object target, String name) {
        try {
            // getDeclaredField looks only at the object's runtime class, not its superclasses, so
            // the field must be declared on that exact class.
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
