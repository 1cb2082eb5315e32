package factory;

import android.app.Application;

import app.di.SingletonComponentImpl;

/**
 * Supplies a component; kind 9, the only one used, builds the application's singleton component.
 */
public final class ComponentFactory {
    public final int kind;
    public final Application application;

    public ComponentFactory(int kind, Application application) {
        this.kind = kind;
        this.application = application;
    }

    /**
     * Builds a new component on each call; ComponentManager calls this once and keeps the result.
     */
    public Object get() {
        return new SingletonComponentImpl(application);
    }
}
