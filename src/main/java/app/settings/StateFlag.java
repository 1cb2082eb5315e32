package app.settings;

/**
 * Values stored in ConnectionState.flags and tested by hasAnyFlag.
 */
public enum StateFlag {
    FakeFlag
}
