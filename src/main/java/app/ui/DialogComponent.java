package app.ui;

/** Injector of RateUsDialog's fields; the fragment component implements it. */
public interface DialogComponent {
}
