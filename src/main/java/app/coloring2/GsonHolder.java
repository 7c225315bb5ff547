/*
 * Enum singleton holding one shared Gson, created when the enum initializes.
 */
package app.coloring2;

import com.google.gson.Gson;

public enum GsonHolder {
    INSTANCE;

    public final Gson gson = new Gson();
}
