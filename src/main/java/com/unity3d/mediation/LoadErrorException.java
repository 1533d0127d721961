/*
 * Load exception that carries a LoadError beside the message it passes to AdLoadException.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.errors.LoadError;

public final class LoadErrorException extends AdLoadException {
    public final LoadError loadError;

    public LoadErrorException(LoadError loadError, String message) {
        super(message);
        this.loadError = loadError;
    }
}
