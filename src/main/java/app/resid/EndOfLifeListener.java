/*
 * Single-method callback that receives an EndOfLifeActivity as its only argument.
 */
package app.resid;

import nl.obleria.npo.presentation.EndOfLifeActivity;

public interface EndOfLifeListener {
    void onEndOfLifeEvent(EndOfLifeActivity srcActivity);
}
