// Stand-in for Google Fit's FitnessOptions: the data types and access the app asks for, as a sign-in extension with their OAuth scopes.
package com.google.android.gms.fitness;

import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * In this stub each data type's OAuth scope is picked by its name alone (distance to location,
 * heart_rate to body, nutrition to nutrition, anything else to activity), and a type once asked
 * for with write access keeps write.
 */
public final class FitnessOptions implements GoogleSignInOptionsExtension {

    public static final int ACCESS_READ = 0;
    public static final int ACCESS_WRITE = 1;

    private final Map<DataType, Integer> access;

    private FitnessOptions(Map<DataType, Integer> access) {
        this.access = access;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int getExtensionType() {
        return FITNESS;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        for (Map.Entry<DataType, Integer> entry : access.entrySet()) {
            bundle.putInt(entry.getKey().getName(), entry.getValue());
        }
        return bundle;
    }

    @Override
    public List<Scope> getImpliedScopes() {
        List<Scope> scopes = new ArrayList<>();
        for (Map.Entry<DataType, Integer> entry : access.entrySet()) {
            String name = entry.getKey().getName();
            String area = name.contains("distance") ? "location"
                    : name.contains("heart_rate") ? "body"
                    : name.contains("nutrition") ? "nutrition"
                    : "activity";
            Scope scope = new Scope("https://www.googleapis.com/auth/fitness." + area + (entry.getValue() == ACCESS_WRITE ? ".write" : ".read"));
            if (!scopes.contains(scope)) {
                scopes.add(scope);
            }
        }
        return scopes;
    }

    public static final class Builder {

        private final Map<DataType, Integer> access = new LinkedHashMap<>();

        public Builder addDataType(DataType dataType, int accessType) {
            Integer current = access.get(dataType);
            access.put(dataType, current != null && current == ACCESS_WRITE ? ACCESS_WRITE : accessType);
            return this;
        }

        public FitnessOptions build() {
            return new FitnessOptions(new LinkedHashMap<>(access));
        }
    }
}
