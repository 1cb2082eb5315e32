package app.ui;

/** Injector of SplashFragment's fields; the fragment component implements it. */
public interface StatusFragmentInjector {
}
