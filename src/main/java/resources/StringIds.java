/*
 * Exposes the navigation error string id from R.string as a static int.
 */
package resources;

import app.R;

public abstract class StringIds {
    public static int navigationError = R.string.navigationError;
}
