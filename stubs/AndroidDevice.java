// A stand-in for an Android device, for the real adb on 127.0.0.1:5555.
import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class AndroidDevice {
    static final int CNXN = 0x4e584e43, OPEN = 0x4e45504f, OKAY = 0x59414b4f, WRTE = 0x45545257, CLSE = 0x45534c43;

    public static void main(String[] args) throws IOException {
        ServerSocket server = new ServerSocket(5555, 50, InetAddress.getByName("127.0.0.1"));
        System.out.println("listening on 127.0.0.1:5555");
        while (true) {
            Socket socket = server.accept();
            new Thread(() -> serve(socket)).start();
        }
    }

    static void serve(Socket socket) {
        try (socket) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            while (true) {
                ByteBuffer header = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN);
                in.readFully(header.array());
                int command = header.getInt(), hostId = header.getInt(), arg1 = header.getInt();
                String service = new String(in.readNBytes(header.getInt())).trim();
                if (command == CNXN) {
                    send(socket, CNXN, hostId, arg1, "device::ro.product.name=stand-in;");
                } else if (command == OPEN && service.startsWith("tcpip:")) {
                    send(socket, OKAY, 1, hostId, "");
                    send(socket, WRTE, 1, hostId, "restarting in TCP mode port: " + service.substring(6) + "\n");
                    send(socket, CLSE, 1, hostId, "");
                }
            }
        } catch (IOException ignored) {
        }
    }

    static void send(Socket socket, int command, int arg0, int arg1, String text) throws IOException {
        byte[] payload = text.getBytes();
        int sum = 0;
        for (byte b : payload) {
            sum += b & 0xff;
        }
        socket.getOutputStream().write(ByteBuffer.allocate(24 + payload.length).order(ByteOrder.LITTLE_ENDIAN).putInt(command)
                .putInt(arg0).putInt(arg1).putInt(payload.length).putInt(sum).putInt(~command).put(payload).array());
    }
}
