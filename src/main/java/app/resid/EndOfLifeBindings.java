/*
 * Static setters that store a dependency and a service into an EndOfLifeActivity's fields; each
 * call overwrites the previous value, null included.
 */
package app.resid;

import deps.EndOfLifeDependency;
import nl.obleria.npo.presentation.EndOfLifeActivity;
import services.EndOfLifeService;

public abstract class EndOfLifeBindings {
    public static void bindDependency(EndOfLifeActivity instance, EndOfLifeDependency dependency) {
        instance.dependency = dependency;
    }

    public static void bindService(EndOfLifeActivity instance, EndOfLifeService service) {
        instance.service = service;
    }
}
