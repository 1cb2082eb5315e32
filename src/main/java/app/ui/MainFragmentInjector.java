package app.ui;

/** Injector of MainFragment's fields; the fragment component implements it. */
public interface MainFragmentInjector {
}
