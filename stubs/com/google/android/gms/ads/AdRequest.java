package com.google.android.gms.ads;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for an ad request: only the keywords it was built with. */
public final class AdRequest {
    public final Set<String> keywords;

    AdRequest(Set<String> keywords) {
        this.keywords = keywords;
    }

    public static final class Builder {
        private final Set<String> keywords = new HashSet<>();

        public Builder addKeyword(String keyword) {
            keywords.add(keyword);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(new HashSet<>(keywords));
        }
    }
}
