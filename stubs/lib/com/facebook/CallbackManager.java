// Stand-in for the Facebook SDK's CallbackManager (sign-in service; plain stand-in): written from this project's callers.
package com.facebook;

import android.content.Intent;

/**
 * Takes the activity results meant for the SDK. The stand-in answers logins at once, so no
 * result is ever waiting for it.
 */
public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
