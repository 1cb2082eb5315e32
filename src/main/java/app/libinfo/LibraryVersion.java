/*
 * Immutable value pairing a library name with its version string, where both are required to be
 * non-null. Equality and hash are defined over both fields.
 */
package app.libinfo;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        // A null name or version fails here with a NullPointerException that names the field, so
        // later methods never need null checks.
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        } else {
            this.libraryName = libraryName;
            if (version == null) {
                throw new NullPointerException("Null version");
            } else {
                this.version = version;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LibraryVersion) {
            LibraryVersion other = (LibraryVersion) obj;
            String otherLibraryName = other.libraryName;
            return (libraryName.equals(otherLibraryName) && version.equals(other.version));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the name's hash with the constant 1000003 and XORs in the version's hash. Both
        // fields are used, so objects equal under equals get equal hashes.
        return (((1000003 * (libraryName.hashCode() ^ 1000003)) ^ version.hashCode()));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        return a8.a_2.p(sb, this.version, "}");
    }
}
