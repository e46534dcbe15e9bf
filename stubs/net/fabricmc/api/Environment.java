package net.fabricmc.api;

/** Stand-in for Fabric Loader's Environment annotation: marks code for one side. */
public @interface Environment {
    EnvType value();
}
