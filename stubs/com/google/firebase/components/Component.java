// Stand-in for Firebase components (com.google.firebase:firebase-components, not served here), written
// from this app's calls.
// (A component: its name and its factory; the other fields are carried as given.)
package com.google.firebase.components;

public class Component<T> {
    private final String name;
    private final Object providedInterfaces, dependencies, instantiation, type, publishedEvents;
    private final ComponentFactory<T> factory;

    private Component(String name, Object providedInterfaces, Object dependencies, Object instantiation, Object type, ComponentFactory<T> factory, Object publishedEvents) {
        this.name = name;
        this.providedInterfaces = providedInterfaces;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.publishedEvents = publishedEvents;
    }

    public String getName() {
        return name;
    }

    public ComponentFactory<T> getFactory() {
        return factory;
    }

    /** The same component with another factory. */
    public Component<T> withFactory(ComponentFactory<T> factory) {
        return new Component<>(name, providedInterfaces, dependencies, instantiation, type, factory, publishedEvents);
    }
}
