/*
 * Single-method callback that receives a SplashActivity as its only argument.
 */
package app.resid;

import nl.obleria.npo.presentation.SplashActivity;

public interface SplashListener {
    void onSplashEvent(SplashActivity srcActivity);
}
