/*
 * Single-method callback that receives a MainActivity as its only argument.
 */
package app.resid;

import nl.obleria.npo.presentation.MainActivity;

public interface MainListener {
    void onMainEvent(MainActivity srcActivity);
}
