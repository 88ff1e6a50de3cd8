/*
 * Deployment targets that EnvironmentConfigDevice maps to endpoint and organization settings.
 */
package br.com.bb.gcs.sdk;

public enum Environment {
    DEVELOPMENT,
    HOMOLOGATION,
    PRODUCTION
}
