package app.ui;

/** Injector of ConnectingFragment's fields; the fragment component implements it. */
public interface ConnectingFragmentInjector {
}
