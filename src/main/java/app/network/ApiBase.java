package app.network;

public abstract class ApiBase {
}
