package component;

import factory.ComponentFactory;
import generated.GeneratedComponentOwner;

/**
 * The application's component manager: builds the singleton component through the factory on first
 * use and hands out the same one afterwards.
 */
public final class ComponentManager implements GeneratedComponentOwner {
    public final ComponentFactory factory;
    public final Object componentLock = new Object();
    public volatile Object component;

    public ComponentManager(ComponentFactory factory) {
        this.factory = factory;
    }

    @Override
    public Object generatedComponent() {
        // Double-checked, so factory.get runs once even when two threads race here.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    // Every factory.get call builds a new component, so only this first result is
                    // kept.
                    component = factory.get();
                }
            }
        }
        return component;
    }
}
