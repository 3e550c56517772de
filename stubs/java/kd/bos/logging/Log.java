// Stand-in for the host platform: a logger writing to standard error.
package kd.bos.logging;

public class Log {
    private final String name;

    Log(String name) {
        this.name = name;
    }

    public void error(String message, Object... args) {
        StringBuilder line = new StringBuilder(name).append(": ").append(message);
        for (Object arg : args) {
            line.append(' ').append(arg);
        }
        System.err.println(line);
    }
}
