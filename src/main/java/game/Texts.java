/*
 * Constant Vietnamese UI strings: stat and attribute labels, list titles, and the help text that
 * MessageView lays out, whose lone hex piece becomes the coloured rule MainMenuTest looks for.
 */
package game;

public final class Texts {
	/**
	 * Same order as the numeric fields of Stats, points first; only the first label carries a
	 * trailing dash.
	 */
	public static final String[] statLabels = {"Điểm - ", "Tấn công", "Phòng thủ", "Máu", "Tốc độ", "May mắn"};
	public static final String[] attributeNames = {"Sức mạnh", "Độ bền", "Cấp"};
	public static final String[] listTitles = {"Bạn bè", "Xếp hạng", "Người chơi"};
	// MessageView body: "¶" breaks lines, a hex piece is a coloured rule, and the final "µ" ends the
	// text segment.
	public static final String help = "Chào mừng bạn đến với trò chơi!"
			+ "¶Nhân vật: đồ đang mang, rương, chỉ số và bạn bè. Trái, phải đổi thẻ; Menu để cất hoặc bỏ đồ."
			+ "¶Bạn bè: chọn một người rồi Nhắn tin, hoặc Menu để xóa bạn."
			+ "¶Xếp hạng: người chơi theo điểm. Xem Thêm để sang trang sau."
			+ "¶Người chơi: những người đang trực tuyến.¶FF8000"
			+ "¶Phím: lên, xuống để chọn, phím giữa để chọn lệnh giữa, phím mềm cho hai lệnh ở góc dưới. Có thể chạm vào lệnh, kéo để cuộn."
			+ "¶Khởi động lại: đặt lại giao diện rồi cập nhật.µ";
}
