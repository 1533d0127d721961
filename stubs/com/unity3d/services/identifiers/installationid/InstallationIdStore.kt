// Stand-in for the Unity Ads SDK's InstallationIdStore: where the installation id is kept.
package com.unity3d.services.identifiers.installationid

interface InstallationIdStore {
    var id: String
}
