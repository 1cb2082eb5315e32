package app.ui;

/** Injector of ShareAppDialogFragment's fields; the fragment component implements it. */
public interface ShareAppDialogInjector {
}
