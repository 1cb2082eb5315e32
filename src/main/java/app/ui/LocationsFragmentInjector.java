package app.ui;

/** Injector of ChooseServerFragment's fields; the fragment component implements it. */
public interface LocationsFragmentInjector {
}
