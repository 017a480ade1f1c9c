package services

/**
 * Application-wide holder created with the application; nothing is registered in it yet.
 */
class ServiceRegistry
