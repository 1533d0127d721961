// Stand-in for Meta Audience Network Ad.
package com.facebook.ads;

public interface Ad {
}
