// Stands in for AndroidX ActivityResultContracts.RequestPermission (kind 0): turns the grant
// results of one permission into granted or not.
package contracts;

import android.content.pm.PackageManager;

public class ResultContract {
    public final int kind;

    public ResultContract(int kind) {
        this.kind = kind;
    }

    public Boolean parseResult(int[] grantResults) {
        return grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }
}
