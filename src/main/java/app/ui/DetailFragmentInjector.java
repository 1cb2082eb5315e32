package app.ui;

/** Injector of DetailFragment's fields; the fragment component implements it. */
public interface DetailFragmentInjector {
}
